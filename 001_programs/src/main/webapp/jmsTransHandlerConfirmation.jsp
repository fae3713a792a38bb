<%@ include file="/WEB-INF/jspf/common.jspf" %>
<%
    String[][] fields = fields(jmsTransHandlerDisplayBean);
    boolean startOnFirstMessage = Boolean.TRUE.equals(jmsTransHandlerDisplayBean.isStartIterationsOnFirstMessage());
%>
<html>
<head><title><%= html(text(GUIResources.JSP_CONFIRMATION_TITLE)) %></title></head>
<body>
<h2><%= html(text(GUIResources.JSP_CONFIRMATION_TITLE)) %></h2>
<form method="post" action="jmsTransHandler">
<h3><%= html(text(GUIResources.JSP_CONFIRMATION_USER_VALUES)) %></h3>
<table>
<% for (int i = 0; i < fields.length; i++) { %>
    <tr>
        <td align="right"><%= html(text(fields[i][0])) %></td>
        <td><%= html(fields[i][1]) %><input type="hidden" name="<%= fields[i][0] %>" value="<%= html(fields[i][1]) %>"/></td>
    </tr>
<% } %>
</table>
<input type="hidden" name="<%= GUIResources.CHECK_BOX_START_ITERATIONS_FLAG %>" value="<%= startOnFirstMessage %>"/>
<% if (startOnFirstMessage) { %>
<h3><%= html(text(GUIResources.JSP_CONFIRMATION_CHECKBOX_HEADER)) %></h3>
<p><%= text(GUIResources.JSP_CONFIRMATION_TEXT_START_CHECKBOX) %></p>
<% } %>
<h3><%= html(text(GUIResources.JSP_CONFIRMATION_REFRESH_HEADER)) %></h3>
<p><%= html(text(GUIResources.JSP_CONFIRMATION_TEXT_REFRESH_RATE)) %></p>
<p>
    <label for="<%= GUIResources.LABEL_REFRESH_RATE %>"><%= html(text(GUIResources.LABEL_REFRESH_RATE)) %></label>
    <input type="text" size="5" id="<%= GUIResources.LABEL_REFRESH_RATE %>" name="<%= GUIResources.LABEL_REFRESH_RATE %>" value="<%= html(jmsTransHandlerDisplayBean.getRefreshRate()) %>"/>
</p>
<p>
    <input type="submit" name="<%= GUIResources.LABEL_CONFIRMATION %>" value="<%= html(text(GUIResources.BUTTON_CONTINUE)) %>"/>
    <input type="submit" name="<%= GUIResources.LABEL_CONFIRMATION %>" value="<%= html(text(GUIResources.BUTTON_BACK)) %>"/>
</p>
</form>
</body>
</html>
