/*
 * Sample JobTimer bean named t1, whose public no-argument demo method a timer row can name.
 */
package com.ixderio.agcloud.bsc.sc.job.timer;

import org.springframework.stereotype.Component;

@Component("t1")
public class Test extends JobTimer {

    public void demo(){
        System.out.println("这是demo方法，第一个定时器每1分钟执行一次###############################:" + Test.class);
    }

}
