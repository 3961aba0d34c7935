package topup.view

/** The agent top-up confirm screen, the view its presenter drives. */
typealias TopupView = TopupAgentConfirmFragment
