<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>表字段元数据</title></head>
<body>
<h1>表字段元数据</h1>
</body>
</html>
