<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>系统参数配置</title></head>
<body>
<h1>系统参数配置</h1>
</body>
</html>
