<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>工作日管理</title></head>
<body>
<h1>工作日管理</h1>
</body>
</html>
