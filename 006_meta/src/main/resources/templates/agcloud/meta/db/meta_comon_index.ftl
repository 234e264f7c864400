<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>元数据管理</title></head>
<body>
<h1>元数据管理</h1>
</body>
</html>
