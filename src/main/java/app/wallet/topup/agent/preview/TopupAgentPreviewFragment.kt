package app.wallet.topup.agent.preview

/** The agent top-up preview screen under the name its presenter uses. */
typealias TopupAgentPreviewFragment = AgentTopupPreviewFragment
