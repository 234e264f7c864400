/*
 * Carries a list of BscDayRegularTime records as one bean property named form, with a plain getter
 * and setter.
 */
package com.ixderio.agcloud.bsc.sc.day.ui;

import com.ixderio.agcloud.bsc.domain.BscDayRegularTime;

import java.util.List;

public class BscDayRegularTimeListWrapper{
    private List<BscDayRegularTime> form;

    public List<BscDayRegularTime> getForm() {
        return form;
    }

    public void setForm(List<BscDayRegularTime> form) {
        this.form = form;
    }
}
