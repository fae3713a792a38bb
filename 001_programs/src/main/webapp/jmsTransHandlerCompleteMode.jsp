<%@ include file="/WEB-INF/jspf/common.jspf" %>
<html>
<head><title><%= html(text(GUIResources.JSP_COMPLETE_TITLE)) %></title></head>
<body>
<h2><%= html(text(GUIResources.JSP_COMPLETE_TITLE)) %></h2>
<p><%= html(text(GUIResources.JSP_COMPLETE_TEXT_HEADER1)) %><br/><%= html(text(GUIResources.JSP_COMPLETE_TEXT_HEADER2)) %></p>
<h3><%= html(text(GUIResources.LABEL_MESSAGE_LOG)) %></h3>
<pre><%= html(request.getAttribute(GUIResources.LABEL_MESSAGE_LOG)) %></pre>
<form method="post" action="jmsTransHandler">
    <input type="submit" name="<%= GUIResources.LABEL_RESTART %>" value="<%= html(text(GUIResources.LABEL_RESTART)) %>"/>
</form>
</body>
</html>
