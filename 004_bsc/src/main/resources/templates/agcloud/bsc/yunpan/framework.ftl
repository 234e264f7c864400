<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>附件云盘管理</title></head>
<body>
<h1>附件云盘管理</h1>

</body>
</html>
