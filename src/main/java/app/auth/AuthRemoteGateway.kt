package app.auth

interface AuthRemoteGateway
