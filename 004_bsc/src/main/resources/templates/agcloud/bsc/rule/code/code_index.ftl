<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>编号规则</title></head>
<body>
<h1>编号规则</h1>
</body>
</html>
