<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>大附件上传完成</title></head>
<body>
<h1>大附件上传完成</h1>

</body>
</html>
