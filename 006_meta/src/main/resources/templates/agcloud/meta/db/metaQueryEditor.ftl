<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>SQL查询编辑器</title></head>
<body>
<h1>SQL查询编辑器</h1>
</body>
</html>
