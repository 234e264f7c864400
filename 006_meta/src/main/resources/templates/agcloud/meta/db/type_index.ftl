<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>数据库类型</title></head>
<body>
<h1>数据库类型</h1>
</body>
</html>
