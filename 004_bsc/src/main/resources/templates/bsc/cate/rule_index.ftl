<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>文件分类规则</title></head>
<body>
<h1>文件分类规则</h1>

</body>
</html>
