<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>数据表/视图元数据</title></head>
<body>
<h1>数据表/视图元数据</h1>
</body>
</html>
