<html>
<body>
<h2>${subject}</h2>
<p>Não foi possível gerar o relatório.</p>
</body>
</html>
