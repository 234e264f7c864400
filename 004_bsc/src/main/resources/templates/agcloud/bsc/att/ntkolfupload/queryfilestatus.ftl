<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>大附件上传状态</title></head>
<body>
<h1>大附件上传状态</h1>

</body>
</html>
