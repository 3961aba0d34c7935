package veldalin.nambaone.wallet.domain.wallet.model

/**
 * Balance parcels these by name, so renaming a constant breaks restoring saved parcels.
 */
enum class EnumWalletImportance {
    AVAILABLE, //Статус кошелька (входящие и исходящие транзакции разрешены)
    BLOCKED, //Входящие и исходящие транзакции запрещены (Заморожен)
    PRIMARY, //Основной кошелек для входящих переводов
    NONE
}
