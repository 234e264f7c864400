/*
 * Extends the success-and-message result with a typed payload, so one reply reports an outcome and
 * carries data. Each constructor passes success, and message where given, up to ResultForm and
 * keeps content here.
 */
package com.ixderio.agcloud.framework.ui.result;

/**
 * 带返回内容的操作结果
 */
public class ContentResultForm<T> extends ResultForm {

    private static final long serialVersionUID = 1L;

    private T content;

    public ContentResultForm(boolean success) {
        super(success);
    }

    public ContentResultForm(boolean success, T content) {
        super(success);
        this.content = content;
    }

    public ContentResultForm(boolean success, T content, String message) {
        super(success, message);
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
