/*
 * Holds an immutable section name, a version number and an optional update time. equals and
 * hashCode use all three fields, and a null updatedAt is handled in both, so it is allowed.
 * Section must not be null, because hashCode calls section.hashCode directly.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Summary {
    public final String section;
    public final long version;
    public final Long updatedAt;

    public Summary(String section, long version, Long updatedAt) {
        this.section = section;
        this.version = version;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Summary)) {
            return false;
        }
        Summary other = (Summary) o;
        // areEqual compares with null handling, so two null sections or two null update times
        // count as equal.
        if (!Intrinsics.areEqual(section, other.section)) {
            return false;
        }
        if (version != other.version) {
            return false;
        }
        if (!Intrinsics.areEqual(updatedAt, other.updatedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = section.hashCode() * 31;
        int hash1 = (Long.hashCode(version) + hash) * 31;
        Long updated = this.updatedAt;
        // A null updatedAt adds 0, so Summary("a", 1, null) hashes to ("a".hashCode()·31 + 1)·31.
        return hash1 + (updated == null ? 0 : updated.hashCode());
    }

    @Override
    public final String toString() {
        // The printed labels are not the field names.
        return "Resumo(secao=" + section + ", versao=" + version + ", atualizadoEm=" + updatedAt + ")";
    }
}
