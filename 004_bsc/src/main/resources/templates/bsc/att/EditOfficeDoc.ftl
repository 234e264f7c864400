<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>编辑文档</title></head>
<body>
<h1>编辑文档</h1>
<p>${(form.attName)!}（${detailId!}）</p>
<form method="post" action="upload.do" enctype="multipart/form-data">
<input type="hidden" name="detailId" value="${detailId!}">
<input type="file" name="document">
<button type="submit">保存</button>
<button type="submit" formaction="saveAsHtml.do">另存为HTML</button>
<button type="submit" formaction="saveAsPdf.do">另存为PDF</button>
</form>
</body>
</html>
