<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>自定义配置项</title></head>
<body>
<h1>自定义配置项</h1>
</body>
</html>
