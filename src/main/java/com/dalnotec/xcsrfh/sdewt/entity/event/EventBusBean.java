/*
 * Carries one event: an int tag naming its kind, with values from EventTagConfig, a position, and
 * two untyped objects. Each constructor sets a subset. Fields it skips keep 0 or null, so a
 * receiver must use the tag to know which fields hold data.
 */
package com.dalnotec.xcsrfh.sdewt.entity.event;

public class EventBusBean {

    private int tag;
    private int position;
    private Object object1;
    private Object object2;


    public EventBusBean(int tag) {
        this.tag = tag;
    }

    public EventBusBean(int tag, int position) {
        this.tag = tag;
        this.position = position;
    }

    public EventBusBean(int tag, int position, Object object1) {
        this.tag = tag;
        this.position = position;
        this.object1 = object1;
    }

    public EventBusBean(int tag, Object object1) {
        this.tag = tag;
        this.object1 = object1;
    }
    public EventBusBean(int tag, Object object1, Object object2) {
        this.tag = tag;
        this.object1 = object1;
        this.object2 = object2;
    }

    public EventBusBean(int tag, int position, Object object1, Object object2) {
        this.tag = tag;
        this.position = position;
        this.object1 = object1;
        this.object2 = object2;
    }

    public Object getObject1() {
        return object1;
    }

    public Object getObject2() {
        return object2;
    }

    public int getPosition() {
        return position;
    }

    public int getTag() {
        return tag;
    }

    /**
     * This is the only setter. Tag and objects are fixed once the bean is built.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
