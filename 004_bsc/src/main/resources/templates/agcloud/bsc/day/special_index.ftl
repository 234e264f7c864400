<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>非常规时间管理</title></head>
<body>
<h1>非常规时间管理</h1>
</body>
</html>
