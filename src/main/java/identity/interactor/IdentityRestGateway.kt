package identity.interactor

/**
 * Gateway REST responsável por realizar chamadas HTTP relacionadas ao Identity,
 * como a obtenção e atualização do status de validação do usuário.
 */
interface IdentityRestGateway
