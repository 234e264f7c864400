<#include "commonTaskView.ftl">
