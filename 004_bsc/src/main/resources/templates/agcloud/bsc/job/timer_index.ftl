<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>定时器管理</title></head>
<body>
<h1>定时器管理</h1>
</body>
</html>
