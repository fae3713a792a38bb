<%@ include file="/WEB-INF/jspf/common.jspf" %>
<html>
<head>
<title><%= html(text(GUIResources.JSP_START_TITLE)) %></title>
<meta http-equiv="refresh" content="<%= html(jmsTransHandlerDisplayBean.getRefreshRate()) %>;url=jmsTransHandler"/>
</head>
<body>
<h2><%= html(text(GUIResources.JSP_START_TITLE)) %></h2>
<p><%= html(text(GUIResources.JSP_START_TEXT_HEADER1)) %><br/><%= html(text(GUIResources.JSP_START_TEXT_HEADER2)) %></p>
<h3><%= html(text(GUIResources.LABEL_MESSAGE_LOG)) %></h3>
<pre><%= html(request.getAttribute(GUIResources.LABEL_MESSAGE_LOG)) %></pre>
</body>
</html>
