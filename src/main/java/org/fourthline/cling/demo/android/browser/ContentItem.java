/*
 * Wraps one browse result, either a container or an item, together with the service it came from,
 * and records which kind it holds. The typed getters return null for the other kind, and toString
 * shows the content's title.
 */
package org.fourthline.cling.demo.android.browser;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;

public class ContentItem {

    private DIDLObject content;
    private String id;
    private Device device;
    /**
     * Set only by the constructors, and decides whether getContainer or getItem hands back the
     * content.
     */
    private Boolean isContainer;
    private Service service;

    public ContentItem(Container container, Service service) {
        this.service = service;
        this.content = container;
        this.id = container.getId();
        this.isContainer = true;
    }

    public ContentItem(Item item, Service service) {
        this.service = service;
        this.content = item;
        this.id = item.getId();
        this.isContainer = false;
    }

    @Override
     public boolean equals(Object o) {
         if (this == o) return true;
         if (o == null || getClass() != o.getClass()) return false;

         ContentItem that = (ContentItem) o;

         // Equality compares only the id copied from the content at construction, so two wrappers
         // of different objects with the same id are equal.
         if (!id.equals(that.id)) return false;

         return true;
     }

    public Container getContainer() {
        return isContainer ? (Container) content : null;
    }

    public Item getItem() {
        return isContainer ? null : (Item) content;
    }

    public Service getService() {
        return service;
    }

    @Override
     public int hashCode() {
         // The hash is taken from the wrapped content object rather than from the id field.
         return content.hashCode();
     }

    public Boolean isContainer() {
        return isContainer;
    }

    public String toString() {
        return content.getTitle();
    }

}
