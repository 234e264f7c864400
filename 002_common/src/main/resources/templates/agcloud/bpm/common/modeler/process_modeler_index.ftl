<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>流程在线设计</title></head>
<body>
<h1>流程在线设计</h1>

</body>
</html>
