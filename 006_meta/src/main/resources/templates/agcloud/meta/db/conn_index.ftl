<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>数据连接</title></head>
<body>
<h1>数据连接</h1>
</body>
</html>
