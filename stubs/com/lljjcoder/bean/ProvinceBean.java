/*
 * Stand-in for the city picker's province entry (com.lljjcoder): its name.
 */
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
