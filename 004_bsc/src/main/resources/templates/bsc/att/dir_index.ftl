<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>附件目录</title></head>
<body>
<h1>附件目录</h1>

</body>
</html>
