<#include "../easyui/view_rendering_index.ftl">
