/*
 * Value object of four strings with field-by-field equality and a hash built from all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Tool {
    public final String id;
    public final String category;
    public final String name;
    public final String description;

    /**
     * The parameter names differ from the fields: file is stored as id, groupTitle as category,
     * fileName as name, and title as description.
     */
    public Tool(String file, String groupTitle, String fileName, String title) {
        this.id = file;
        this.category = groupTitle;
        this.name = fileName;
        this.description = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tool)) {
            return false;
        }
        Tool that = (Tool) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The fields are
        // compared in declaration order, stopping at the first difference.
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, that.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All four fields feed the hash, in line with equals. hashCode is called directly on id
        // and description, so both must be non-null here.
        return this.description.hashCode() + HashUtils.mixHash(HashUtils.mixHash(this.id.hashCode() * 31, 31, this.category), 31, this.name);
    }

    @Override
    public final String toString() {
        return "Ferramenta(id=" + this.id + ", categoria=" + this.category + ", nome=" + this.name + ", descricao=" + this.description + ")";
    }
}
