/*
 * Declares an empty interface, so implementing it adds no methods or behaviour.
 */
package com.ixderio.agcloud.opus.common.sc.scc.runtime.base;

public interface IOpuSccPoInstForm {

}
