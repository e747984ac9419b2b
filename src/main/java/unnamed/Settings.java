/*
 * Holds eight immutable send settings: a send switch, an interval in minutes, and paired A and B
 * values for attacks, distance and wait. Two instances are equal only when all eight fields match,
 * and hashCode combines the same fields in the same order, so equal settings always hash alike.
 */
package unnamed;

public final class Settings {
    public final boolean send;
    public final int everyMinutes;
    public final int attacksA;
    public final int attacksB;
    public final int distanceA;
    public final int distanceB;
    public final int waitA;
    public final int waitB;

    public Settings(boolean send, int everyMinutes, int attacksA, int attacksB, int distanceA, int distanceB, int waitA, int waitB) {
        this.send = send;
        this.everyMinutes = everyMinutes;
        this.attacksA = attacksA;
        this.attacksB = attacksB;
        this.distanceA = distanceA;
        this.distanceB = distanceB;
        this.waitA = waitA;
        this.waitB = waitB;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Settings)) {
            return false;
        }
        Settings other = (Settings) o;
        // Fields are compared in declaration order, and the first difference returns false.
        if (send != other.send) {
            return false;
        }
        if (everyMinutes != other.everyMinutes) {
            return false;
        }
        if (attacksA != other.attacksA) {
            return false;
        }
        if (attacksB != other.attacksB) {
            return false;
        }
        if (distanceA != other.distanceA) {
            return false;
        }
        if (distanceB != other.distanceB) {
            return false;
        }
        if (waitA != other.waitA) {
            return false;
        }
        return waitB == other.waitB;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field and multiplies by 31; for example, send false,
        // everyMinutes 5 and all other fields 0 gives ((1237·31+5)·31)·31^6, with int overflow
        // wrapping.
        int hash = Boolean.hashCode(send) * 31;
        int hash1 = (Integer.hashCode(everyMinutes) + hash) * 31;
        int hash2 = (Integer.hashCode(attacksA) + hash1) * 31;
        int hash3 = (Integer.hashCode(attacksB) + hash2) * 31;
        int hash4 = (Integer.hashCode(distanceA) + hash3) * 31;
        int hash5 = (Integer.hashCode(distanceB) + hash4) * 31;
        int hash6 = (Integer.hashCode(waitA) + hash5) * 31;
        return Integer.hashCode(waitB) + hash6;
    }

    @Override
    public final String toString() {
        // The printed labels are not the field names, so text search by field name will not find
        // them in this output.
        return "Valores(enviar=" + send + ", aCadaMin=" + everyMinutes + ", ataquesA=" + attacksA + ", ataquesB=" + attacksB + ", distanciaA=" + distanceA
                + ", distanciaB=" + distanceB + ", esperaA=" + waitA + ", esperaB=" + waitB + ")";
    }
}
