<%@ include file="/WEB-INF/jspf/common.jspf" %>
<html>
<head><title><%= html(text(GUIResources.JSP_MAIN_TITLE)) %></title></head>
<body>
<h2><%= html(text(GUIResources.JSP_MAIN_TITLE)) %></h2>
<p><%= html(text(GUIResources.JSP_MAIN_TEXT)) %></p>
<%
    List errors = (List) request.getAttribute(GUIResources.LABEL_ERRORS_LIST);
    if (errors != null && !errors.isEmpty()) {
%>
<ul>
<% for (int i = 0; i < errors.size(); i++) { %>
    <li><%= html(errors.get(i)) %></li>
<% } %>
</ul>
<% } %>
<p><b><%= html(text(GUIResources.TEXT_REQUIRED_FIELDS)) %></b></p>
<form method="post" action="jmsTransHandler">
<table>
<%
    String[][] fields = fields(jmsTransHandlerDisplayBean);
    for (int i = 0; i < fields.length; i++) {
%>
    <tr>
        <td align="right"><label for="<%= fields[i][0] %>"><%= html(text(fields[i][0])) %></label></td>
        <td><input type="text" size="40" id="<%= fields[i][0] %>" name="<%= fields[i][0] %>" value="<%= html(fields[i][1]) %>"/></td>
    </tr>
<% } %>
</table>
<p>
    <input type="checkbox" id="<%= GUIResources.CHECK_BOX_START_ITERATIONS_FLAG %>" name="<%= GUIResources.CHECK_BOX_START_ITERATIONS_FLAG %>" value="true"
        <%= Boolean.TRUE.equals(request.getAttribute(GUIResources.CHECK_BOX_START_ITERATIONS_FLAG)) ? "checked" : "" %>/>
    <label for="<%= GUIResources.CHECK_BOX_START_ITERATIONS_FLAG %>"><%= html(text(GUIResources.CHECK_BOX_START_ITERATIONS_FLAG)) %></label>
</p>
<p><input type="submit" value="<%= html(text(GUIResources.BUTTON_START)) %>"/></p>
</form>
</body>
</html>
