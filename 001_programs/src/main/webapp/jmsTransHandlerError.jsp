<%@ include file="/WEB-INF/jspf/common.jspf" %>
<html>
<head><title><%= html(text(GUIResources.JSP_ERROR_TEXT)) %></title></head>
<body>
<p><%= html(text(GUIResources.JSP_ERROR_TEXT)) %></p>
<pre><%= html(request.getAttribute(WebDisplayKeys.ATTRIBUTE_EXCEPTION)) %></pre>
</body>
</html>
