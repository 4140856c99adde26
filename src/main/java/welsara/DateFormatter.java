package welsara;

/**
 * Holds the service that formats the dates of the placeholders.
 */
final class DateFormatter {
    PunishmentService handle;
}
