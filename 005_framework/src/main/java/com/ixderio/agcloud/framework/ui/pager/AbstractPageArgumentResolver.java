package com.ixderio.agcloud.framework.ui.pager;

import com.github.pagehelper.Page;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 *         主要包含对于不同页面翻页的通用参数分析
 */
public abstract class AbstractPageArgumentResolver implements HandlerMethodArgumentResolver {
    private static Logger logger = LoggerFactory.getLogger(AbstractPageArgumentResolver.class);

    /**
     * 判断方法中是否传入Page类型的对象
     * <p>
     * <p>
     * 返回 true - 该参数类型有效
     */
    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        boolean result = false;
        logger.debug("检查方法入参是否为Page类，实际返回类型为：{}", parameter.getParameterType());
        result = parameter.getParameterType().equals(Page.class);
        return result;
    }

    /**
     * 一旦参数类型有效（即supportsParameter()方法返回true）， 使用HandlerMethodArgumentResolver 解析参数，构建方法参数对应的对象
     * <p>
     * <p>
     * <p>
     * 返回构建的方法参数对象
     *
     * @param parameter     - 待构建的方法参数信息
     * @param mavContainer  - 当前请求的模型视图容器
     * @param request       - 用于获取请求参数信息
     * @param binderFactory - 参数绑定工厂类
     * @return 入参对象
     * @throws Exception
     */
    public final Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
                                        NativeWebRequest request, WebDataBinderFactory binderFactory) throws Exception {
        logger.debug("返回构建的方法入参对象");
        return resolvePageInfoArgument(request);
    }

    /**
     * 根据请求参数中的一些必要信息，构建 Page 对象
     *
     * @param request - 封装请求参数
     * @return
     */
    public abstract Page resolvePageInfoArgument(NativeWebRequest request);

}
