/*
 * Serializable holder for one selectable entry, made of an id, a title and a list of strings with
 * plain getters and setters; BusinessChoiceLayout shows the title as a check box label and stores
 * the id as that box's tag.
 */
package cn.welviren.club.utils.DoubleCheakBox;

import java.io.Serializable;
import java.util.List;

/*
对象
 */

public class BusinessBean implements Serializable {
    /**
     * Becomes the check box tag, so this is the value that is recorded when the box is checked and
     * that setCheck matches against.
     */
    private String id;
    private String title;
    private List<String> contexts;

    public List<String> getContexts() {
        return contexts;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setContexts(List<String> contexts) {
        this.contexts = contexts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "BusinessBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", contexts=" + contexts +
                '}';
    }
}
