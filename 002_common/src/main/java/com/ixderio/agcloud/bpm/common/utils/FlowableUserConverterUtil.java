/*
 * Looks up the engine user whose id equals the current security-context user name. When no such
 * user exists, it returns a fresh UserEntityImpl with id "admin" instead of null.
 */
package com.ixderio.agcloud.bpm.common.utils;

import com.ixderio.agcloud.framework.security.SecurityContext;

import org.flowable.engine.IdentityService;
import org.flowable.idm.api.User;
import org.flowable.idm.engine.impl.persistence.entity.UserEntityImpl;

public class FlowableUserConverterUtil {

    public static User convertUserEntityImpl(IdentityService identityService) {
        User userEntity = identityService.createUserQuery().userId(SecurityContext.getCurrentUserName()).singleResult();

        if(userEntity == null) {
            userEntity = new UserEntityImpl();
            userEntity.setId("admin");
        }

        return userEntity;
    }
}
