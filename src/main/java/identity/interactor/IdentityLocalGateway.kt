package identity.interactor

/**
 * Gateway em memoria responsavel por expor o status em Stream
 * reativamente enquanto a aplicacao estiver aberta
 */
interface IdentityLocalGateway
