<html>
<body>
<h2>${subject}</h2>
<p>Download: <a href="${url}">${url}</a></p>
<#if parametros??>
<ul>
<#list parametros as nome, valor>
<li>${nome}: ${valor}</li>
</#list>
</ul>
</#if>
</body>
</html>
