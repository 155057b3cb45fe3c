/*
 * Immutable event payload that pairs a message string with any posted object.
 */
package com.telvinix.warmtimedido.utils.eventbus;

public class ClassEvent<T> {
    public final String Msg;
    public final Object postEvent;
    public ClassEvent(String Msg,Object postEvent){
        this.Msg = Msg;
        this.postEvent = postEvent;
    }
}
