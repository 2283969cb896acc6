package com.ixmerex.coach.model;

/**
 * A course kind of DataManager's table: id, name, type (1 function, 2 style) and its HTML text.
 * Two kinds are equal when their ids are.
 */
public class CourseFunction {
    private final int id;
    private final String name;
    private final int type;
    private final String content;

    public CourseFunction(int id, String name, int type, String content) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CourseFunction && ((CourseFunction) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
