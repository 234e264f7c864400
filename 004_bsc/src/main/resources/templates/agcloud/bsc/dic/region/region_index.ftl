<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>行政区域</title></head>
<body>
<h1>行政区域</h1>

</body>
</html>
