package welsara;

/**
 * Holds the service that formats the dates of the placeholders.
 */
final class DateFormatter {
    final DatabaseHandle dateFormat;

    DateFormatter(DatabaseHandle dateFormat) {
        this.dateFormat = dateFormat;
    }
}
