<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>附件上传示例列表</title></head>
<body>
<h1>附件上传示例列表</h1>

</body>
</html>
