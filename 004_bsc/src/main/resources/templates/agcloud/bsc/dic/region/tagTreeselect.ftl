<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>选择行政区域</title></head>
<body>
<h1>选择行政区域</h1>

</body>
</html>
