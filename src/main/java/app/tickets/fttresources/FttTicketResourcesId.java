/*
 * Immutable value holding three resource ids, for the icon, content and label text, with equality,
 * hashing and text form all based on those three ids.
 */
package app.tickets.fttresources;

public final class FttTicketResourcesId {
    private final int iconId;
    private final int contentId;
    private final int labelTextId;

    public FttTicketResourcesId(int iconId, int contentId, int labelTextId) {
        this.iconId = iconId;
        this.contentId = contentId;
        this.labelTextId = labelTextId;
    }

    public final int getContentId() {
        return this.contentId;
    }

    public final int getIconId() {
        return this.iconId;
    }

    public final int getLabelTextId() {
        return this.labelTextId;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true; otherwise the other object must be this type
        // with all three ids equal, and null fails the instanceof check.
        if(this != o) {
            if(!(o instanceof FttTicketResourcesId)) {
                return false;
            }

            FttTicketResourcesId other = (FttTicketResourcesId)o;
            if(this.iconId != other.iconId) {
                return false;
            }

            if(this.contentId != other.contentId) {
                return false;
            }

            if(this.labelTextId != other.labelTextId) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so ids (1, 2, 3) hash to (1*31+2)*31+3 = 1026,
        // and equal objects always hash equally.
        int result = Integer.hashCode(this.iconId);
        result = result * 31 + Integer.hashCode(this.contentId);
        result = result * 31 + Integer.hashCode(this.labelTextId);
        return result;
    }

    @Override
    public String toString() {
        return "FttTicketResourcesId(iconId=" + this.iconId + ", contentId=" + this.contentId + ", labelTextId=" + this.labelTextId + ")";
    }
}
